/*
 * Base proxy whose renderer hook does nothing; the client proxy overrides it.
 */
package com.fenrotix.LIDAR.proxy;

public class CommonProxy {

	public void registerRenderers() {
	}
}
