package com.elredor.generalStore.model;

import vellavex.log.exception.GException;

/**
 * Exception thrown by model bridge operations
 *
 */
public class GModelBridgeException extends GException {

    /**
     * A fixed serial version keeps serialized instances readable across rebuilds; change it only
     * when the serialized form must stop being compatible.
     */
    private static final long serialVersionUID = -220130717788185424L;

    /**
     * @param theStringPattern
     */
    public GModelBridgeException(String theStringPattern) {
        // Every constructor passes its arguments unchanged to GException, which decides how the
        // pattern and its parameters are combined.
        super(theStringPattern);

    }

    /**
     * @param theStringPattern
     * @param theParameters
     */
    public GModelBridgeException(String theStringPattern, Object[] theParameters) {
        // Array form for any number of parameters, including more than the four that the
        // fixed-arity overloads accept.
        super(theStringPattern, theParameters);

    }

    /**
     * @param theStringPattern
     * @param theParameter1
     */
    public GModelBridgeException(String theStringPattern, Object theParameter1) {
        // An Exception given as the only argument after the pattern binds to the (String,
        // Exception) overload, so it becomes the cause rather than a message parameter.
        super(theStringPattern, theParameter1);

    }

    /**
     * @param theStringPattern
     * @param theParameter1
     * @param theParameter2
     */
    public GModelBridgeException(String theStringPattern, Object theParameter1, Object theParameter2) {
        super(theStringPattern, theParameter1, theParameter2);

    }

    /**
     * @param theStringPattern
     * @param theParameter1
     * @param theParameter2
     * @param theParameter3
     */
    public GModelBridgeException(String theStringPattern, Object theParameter1, Object theParameter2, Object theParameter3) {
        super(theStringPattern, theParameter1, theParameter2, theParameter3);

    }

    /**
     * @param theStringPattern
     * @param theParameter1
     * @param theParameter2
     * @param theParameter3
     * @param theParameter4
     */
    public GModelBridgeException(String theStringPattern, Object theParameter1, Object theParameter2, Object theParameter3, Object theParameter4) {
        super(theStringPattern, theParameter1, theParameter2, theParameter3, theParameter4);

    }

    /**
     * @param theStringPattern
     * @param theException
     */
    public GModelBridgeException(String theStringPattern, Exception theException) {
        // The cause is typed Exception, so an Error or other Throwable cannot be attached through
        // these constructors.
        super(theStringPattern, theException);

    }

    /**
     * @param theStringPattern
     * @param theParameters
     * @param theException
     */
    public GModelBridgeException(String theStringPattern, Object[] theParameters, Exception theException) {
        super(theStringPattern, theParameters, theException);

    }

    /**
     * @param theStringPattern
     * @param theParameter1
     * @param theException
     */
    public GModelBridgeException(String theStringPattern, Object theParameter1, Exception theException) {
        super(theStringPattern, theParameter1, theException);

    }

    /**
     * @param theStringPattern
     * @param theParameter1
     * @param theParameter2
     * @param theException
     */
    public GModelBridgeException(String theStringPattern, Object theParameter1, Object theParameter2, Exception theException) {
        super(theStringPattern, theParameter1, theParameter2, theException);

    }

    /**
     * @param theStringPattern
     * @param theParameter1
     * @param theParameter2
     * @param theParameter3
     * @param theException
     */
    public GModelBridgeException(String theStringPattern, Object theParameter1, Object theParameter2, Object theParameter3, Exception theException) {
        super(theStringPattern, theParameter1, theParameter2, theParameter3, theException);

    }

    /**
     * @param theStringPattern
     * @param theParameter1
     * @param theParameter2
     * @param theParameter3
     * @param theParameter4
     * @param theException
     */
    public GModelBridgeException(String theStringPattern, Object theParameter1, Object theParameter2, Object theParameter3, Object theParameter4, Exception theException) {
        super(theStringPattern, theParameter1, theParameter2, theParameter3, theParameter4, theException);

    }

}
