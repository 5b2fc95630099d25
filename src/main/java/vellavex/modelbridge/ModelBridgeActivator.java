package vellavex.modelbridge;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * The activator of the model bridge bundle, started by the OSGi framework.
 */
public class ModelBridgeActivator implements BundleActivator
{
  /**
   * Set in start and cleared in stop. getDefault returns null outside that span, and
   * BridgeFactory.createWithNoContents depends on it.
   */
  private static ModelBridgeActivator _default;

  private Bundle _bundle;

  @Override
  public void start(final BundleContext context)
  {
    this._bundle = context.getBundle();
    _default = this;
  }

  @Override
  public void stop(final BundleContext context)
  {
    _default = null;
    this._bundle = null;
  }

  /**
   * @return the activator of the started bundle, <code>null</code> while the bundle is not started
   */
  public static ModelBridgeActivator getDefault()
  {
    return _default;
  }

  public Bundle getBundle()
  {
    return this._bundle;
  }
}
