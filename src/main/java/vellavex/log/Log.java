package vellavex.log;

import java.text.MessageFormat;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Writes the messages of the model bridge through java.util.logging.
 */
public final class Log {

    /**
     * All messages go to the logger named vellavex, so its configured level and handlers decide
     * what is written.
     */
    private static final Logger LOGGER = Logger.getLogger("vellavex");

    private Log() {
        // empty
    }

    /**
     * @param theStringPattern a {@link MessageFormat} pattern
     * @param theParameters the parameters of the pattern
     */
    public static void errorMessage(String theStringPattern, Object[] theParameters) {
        // MessageFormat treats single quotes as escapes, so a literal apostrophe in the pattern
        // must be doubled.
        LOGGER.severe(MessageFormat.format(theStringPattern, theParameters));
    }

    /**
     * Writes the message, then the stack of the current thread or, if allThreads is set, of every thread.
     */
    public static void errorMessageWithStacktrace(boolean allThreads, String theStringPattern, Object[] theParameters) {
        errorMessage(theStringPattern, theParameters);
        if (!allThreads) {
            dumpCurrentThread();
            return;
        }
        // Writes one severe record per thread.
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            dumpStack(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Writes the stack of the current thread.
     */
    public static void dumpCurrentThread() {
        // The dump starts with the frames of getStackTrace and of this method itself.
        dumpStack(Thread.currentThread(), Thread.currentThread().getStackTrace());
    }

    private static void dumpStack(Thread thread, StackTraceElement[] stack) {
        StringBuilder buf = new StringBuilder("Stack of thread ").append(thread.getName());
        for (StackTraceElement element : stack) {
            buf.append(System.lineSeparator()).append("\tat ").append(element);
        }
        LOGGER.severe(buf.toString());
    }

    public static void logException(String message, Exception exception) {
        // The message is written as given, not formatted, with the exception's stack attached.
        LOGGER.log(Level.SEVERE, message, exception);
    }
}
