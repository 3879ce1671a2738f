/*
 * Wires VertxRecorder onto the Vert.x supplier stored under proxykey27 and publishes the result of
 * forceStart under proxykey90. configureVertx gets two new empty HashMaps, the ShutdownContext and
 * LaunchMode.NORMAL. proxykey27 comes from VertxCoreProcessor$build_956362597, which has to run
 * first.
 */
package io.quarkus.deployment.steps;

public class VertxProcessor$build609260703 implements io.quarkus.runtime.StartupTask {
	
	
	public VertxProcessor$build609260703() {
	}
	
	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("VertxProcessor.build");
		deploy_0(context, new Object[5]);
	}
	
	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
		// Slots 2 and 4 alias the maps in slots 1 and 3, so configureVertx receives these exact
		// two instances, both empty.
		results[1] = new java.util.HashMap();
		results[2] = results[1];
		results[3] = new java.util.HashMap();
		results[4] = results[3];
		results[0] = new io.quarkus.vertx.runtime.VertxRecorder();
		Object p1 = context.getValue("proxykey27");
		Object p2 = results[2];
		Object p4 = context.getValue("io.quarkus.runtime.ShutdownContext");
		Object p5 = results[4];
		Object recordContext = results[0];
		((io.quarkus.vertx.runtime.VertxRecorder)recordContext).configureVertx((java.util.function.Supplier)p1, (java.util.Map)p2, io.quarkus.runtime.LaunchMode.NORMAL, (io.quarkus.runtime.ShutdownContext)p4, (java.util.Map)p5);
		Object p9 = context.getValue("proxykey27");
		// forceStart runs only after configureVertx has returned, and it reads proxykey27 from the
		// context again rather than reusing p1.
		context.putValue("proxykey90", ((io.quarkus.vertx.runtime.VertxRecorder)recordContext).forceStart((java.util.function.Supplier)p9));
	}
}
