/*
 * Builds OSGi LDAP filter strings by concatenation, inserting class names and context ids
 * verbatim, and turns the OR form into a Filter through the bundle context.
 */
package com.elredor.generalStore.model;

import org.osgi.framework.BundleContext;
import org.osgi.framework.Filter;
import org.osgi.framework.InvalidSyntaxException;

/**
 * Helpers to build OSGi LDAP filters for contexts.
 */
public class ContextFilterUtils {

	private ContextFilterUtils() {
		// empty
	}

	/**
	 * @param contextID
	 *            context id of interest
	 * @return create an osgi ldap filter for the given context
	 */
	public static String createContextFilter(final String contextID) {
		// For id "A" the result is "(contextID=A)".
		StringBuilder buf = new StringBuilder();
		buf.append('(');
		buf.append("contextID");
		buf.append('=');
		buf.append(contextID);
		buf.append(')');
		return buf.toString();
	}

	public static String createPrimaryContextFilter(Class<?> objectClass) {
		// For class com.x.Foo the result is "(&(objectClass=com.x.Foo)(primaryContext=true))".
		StringBuilder buf = new StringBuilder();
		buf.append("(");
		buf.append("&(objectClass=");
		buf.append(objectClass.getName());
		buf.append(")");
		buf.append("(primaryContext=true)");
		buf.append(')');
		return buf.toString();
	}
	
	public static String createOrContextFilter(Class<?> objectClass, final String[] contextIDs){
		StringBuilder buf = new StringBuilder();
		buf.append("(");
		buf.append("&(objectClass=");
		buf.append(objectClass.getName());
		buf.append(")");
		buf.append("(|");
		// For ids {"a","b"} the result is "(&(objectClass=X)(|(contextID=a)(contextID=b)))"; a
		// null array throws NullPointerException here.
		for(String contextId : contextIDs){
			buf.append('(');
			buf.append("contextID");
			buf.append('=');
			buf.append(contextId);
			buf.append(')');
		}	
		buf.append(')');
		buf.append(')');
		return buf.toString();
	}
	
	public static <T> Filter createOrContextFilter(BundleContext bundleContext, Class<T> objectClass,  final String[] contextIDs){
		try {
			return bundleContext.createFilter(createOrContextFilter(objectClass, contextIDs));
		} catch (InvalidSyntaxException e) {
			// The checked syntax exception is rethrown unchecked, so callers need no throws clause
			// but get a RuntimeException when the built string does not parse.
			throw new RuntimeException("invalid filter", e);
		}
	}

}
