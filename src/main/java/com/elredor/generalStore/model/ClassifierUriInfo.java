/*
 * Holds a classifier name paired with a namespace URI as a mutable value object. Equality and hash
 * code compare both strings by content and accept nulls, so two instances with the same pair match
 * as map keys or list entries.
 */
package com.elredor.generalStore.model;

import java.util.Objects;

public class ClassifierUriInfo
{
	protected String _classifier;
	protected String _nsUri;

	public ClassifierUriInfo()
	{
		// Both fields start as null here, and a null field still takes part in equals and
		// hashCode.
		this(null, null);
	}

	public ClassifierUriInfo(String classifier, String nsUri)
	{
		this._classifier = classifier;
		this._nsUri = nsUri;
	}

	public String getClassifier()
	{
		return _classifier;
	}

	public void setClassifier(String classifier)
	{
		this._classifier = classifier;
	}

	public String getNsUri()
	{
		return _nsUri;
	}

	public void setNsUri(String nsUri)
	{
		this._nsUri = nsUri;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Because of the exact class check, a subclass instance never equals a base instance, even
		// with equal fields.
		if (obj == null || getClass() != obj.getClass())
			return false;

		ClassifierUriInfo uriInfo = (ClassifierUriInfo)obj;

		return (Objects.equals(_classifier, uriInfo._classifier) && Objects.equals(_nsUri, uriInfo._nsUri));
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(_classifier, _nsUri);
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("ClassifierUriInfo: ( ");
		sb.append("Classifier: ").append(_classifier);
		sb.append(", ");
		sb.append("NsUri: ").append(_nsUri).append(")");
		return sb.toString();
	}
}
