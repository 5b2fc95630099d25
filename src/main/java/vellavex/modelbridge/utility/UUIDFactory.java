package vellavex.modelbridge.utility;

import vellavex.log.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * <p>
 * UUID-Factory based on the creation time stamp and on the address of the local host.
 *
 */
public final class UUIDFactory
{
    protected static InetAddress mAddress = null;
    private static String _addressID = "";

    /**
     * Read once at class load and changed only when the counter runs out. Until then, IDs from one
     * run differ only in their count part.
     */
    private static long lastTime = System.currentTimeMillis();
    private static int lastCount = 0;

    static
    {
        try
        {
            mAddress = InetAddress.getLocalHost();

            if (mAddress != null)
            {
                byte[] b = mAddress.getAddress();
                int val = 0;

                for (int i = 0; i < b.length; i++)
                {
                    val <<= 8;
                    val += b[i];
                }

                _addressID = Integer.toHexString(val);
            }

        }
        catch (UnknownHostException e)
        {
            Log.logException("unable to get localhost information.  UUIDs will not be unique", e);
        }
    }

    /**
     * <p>
     * createUUID
     * </p>
     * <p>
     * creates a new universal unique id.
     * </p>
     *
     * @return a String based new universal unique id.
     */
    public static String createUUID()
    {
        StringBuffer uuid = new StringBuffer(_addressID);

        appendVariablePart(uuid);

        return uuid.toString();
    }

    /**
     * Synchronized so the time stamp and count are read and advanced as one pair.
     */
    private static synchronized void appendVariablePart(StringBuffer buffer)
    {
        long systime;

        // When the count reaches Integer.MAX_VALUE, the method waits until the clock is at least
        // 10 ms past lastTime, takes that time and restarts the count at 0.
        if (lastCount == Integer.MAX_VALUE)
        {
            // counter exhausted: wait for a new time stamp before restarting the count
            while ((systime = System.currentTimeMillis()) < (lastTime + 10))
            {
                try
                {
                    Thread.sleep(10);
                }
                catch (InterruptedException exc)
                {
                }
            }

            lastTime = systime;
            lastCount = 0;
        }

        buffer.append(Long.toHexString(lastTime));
        // Post-increment, so the first ID ends in count "0" and the next in "1".
        buffer.append(Integer.toHexString(lastCount++));
    }

    public static String getMACAddressID() {
        return _addressID;
    }
}
