package vellavex.modelbridge.io;

import vellavex.mm.impl.m2m.rm3.core.IM2MModelElement;

/**
 * Exports the implementing model bridge into a file.
 */
public interface IModelWriter
{
	/**
	 * Takes a path string rather than a File, and declares plain Exception for every failure.
	 */
	public void writeModel(String filePath, IM2MModelElement rootElement) throws Exception;
}
