/*
 * An exception whose detail message is a MessageFormat pattern, kept unformatted, with its
 * parameters stored beside it and filled in only when getMessage is called. Each convenience
 * constructor packs its one to four parameters, or none, into an array and delegates to the
 * three-argument constructor, which hands the raw pattern and the optional cause to Exception.
 */
package vellavex.log.exception;

import java.text.MessageFormat;

/**
 * Base of the product's exceptions: the message is a {@link MessageFormat} pattern formatted with its parameters.
 *
 */
public class GException extends Exception {

    private static final long serialVersionUID = 4645870211317414532L;

    /**
     * Stored as passed in, so formatting uses whatever these objects hold at the time getMessage
     * is called, not at construction.
     */
    private final Object[] _parameters;

    public GException(String theStringPattern) {
        // An empty array: a placeholder such as {0} in the pattern then comes out unchanged rather
        // than failing.
        this(theStringPattern, new Object[0], null);
    }

    public GException(String theStringPattern, Object[] theParameters) {
        this(theStringPattern, theParameters, null);
    }

    public GException(String theStringPattern, Object theParameter1) {
        this(theStringPattern, new Object[] {theParameter1}, null);
    }

    public GException(String theStringPattern, Object theParameter1, Object theParameter2) {
        this(theStringPattern, new Object[] {theParameter1, theParameter2}, null);
    }

    public GException(String theStringPattern, Object theParameter1, Object theParameter2, Object theParameter3) {
        this(theStringPattern, new Object[] {theParameter1, theParameter2, theParameter3}, null);
    }

    public GException(String theStringPattern, Object theParameter1, Object theParameter2, Object theParameter3, Object theParameter4) {
        this(theStringPattern, new Object[] {theParameter1, theParameter2, theParameter3, theParameter4}, null);
    }

    /**
     * Overload resolution prefers this form over the single Object one when the second argument is
     * an Exception, so an exception meant as a pattern parameter has to go in through the Object[]
     * form.
     */
    public GException(String theStringPattern, Exception theException) {
        this(theStringPattern, new Object[0], theException);
    }

    public GException(String theStringPattern, Object[] theParameters, Exception theException) {
        // The superclass keeps the raw pattern, and getMessage formats it on each call; toString
        // and logging go through getMessage and so show the formatted text.
        super(theStringPattern, theException);
        _parameters = theParameters;
    }

    /**
     * The cause goes last in these forms, and the parameters before it fill {0} upwards in order.
     */
    public GException(String theStringPattern, Object theParameter1, Exception theException) {
        this(theStringPattern, new Object[] {theParameter1}, theException);
    }

    public GException(String theStringPattern, Object theParameter1, Object theParameter2, Exception theException) {
        this(theStringPattern, new Object[] {theParameter1, theParameter2}, theException);
    }

    public GException(String theStringPattern, Object theParameter1, Object theParameter2, Object theParameter3, Exception theException) {
        this(theStringPattern, new Object[] {theParameter1, theParameter2, theParameter3}, theException);
    }

    public GException(String theStringPattern, Object theParameter1, Object theParameter2, Object theParameter3, Object theParameter4, Exception theException) {
        this(theStringPattern, new Object[] {theParameter1, theParameter2, theParameter3, theParameter4}, theException);
    }

    /**
     * @return the pattern formatted with the parameters
     */
    @Override
    public String getMessage() {
        // Example: the pattern "No metamodel {0} in version {1}" with mdf and 4.2 gives "No
        // metamodel mdf in version 4.2". Single quotes in a pattern are MessageFormat quoting, so
        // literal apostrophes must be doubled.
        return MessageFormat.format(super.getMessage(), _parameters);
    }
}
