package vellavex.modelbridge.utility;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class UUIDFactoryTest {

    @Test
    void uuidsDifferAndStartWithTheAddressId() {
        String first = UUIDFactory.createUUID();
        String second = UUIDFactory.createUUID();

        assertNotEquals(first, second);
        assertTrue(first.startsWith(UUIDFactory.getMACAddressID()));
        assertTrue(second.startsWith(UUIDFactory.getMACAddressID()));
    }
}
