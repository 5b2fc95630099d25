package vellavex.modelbridge.io;

import vellavex.mm.impl.m2m.rm3.core.IM2MModelElement;

import java.io.File;

/**
 * Reads a model from a file.
 */
public interface IMModelReader
{
	/**
	 * Declares plain Exception, so callers must catch or rethrow the broadest checked type.
	 */
	public IM2MModelElement read(File file) throws Exception;
}
