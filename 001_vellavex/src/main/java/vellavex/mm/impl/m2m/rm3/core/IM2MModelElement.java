package vellavex.mm.impl.m2m.rm3.core;

public interface IM2MModelElement
{
	public final static String XMIID = "XMIID";
	public final static String UUID = "UUID";
	public String getXMIID();
	public String getUUID();
}
