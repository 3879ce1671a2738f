/*
 * Creates the Vert.x runtime through VertxCoreRecorder and publishes three results for later
 * tasks. The return of configureVertx goes under proxykey27, mainSupplier under proxykey33 and
 * bossSupplier under proxykey34. Every other task in this document reads proxykey27, so this one
 * must run before them.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$build_956362597 implements io.quarkus.runtime.StartupTask {
	
	
	public VertxCoreProcessor$build_956362597() {
	}
	
	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("VertxCoreProcessor.build");
		deploy_0(context, new Object[4]);
	}
	
	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
		results[1] = io.quarkus.runtime.generated.Config.VertxConfiguration;
		// An empty list becomes the last argument of configureVertx, and slot 3 aliases it so the
		// same instance is handed over.
		results[2] = new java.util.ArrayList();
		results[3] = results[2];
		results[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
		Object p1 = results[1];
		Object p3 = context.getValue("io.quarkus.runtime.ShutdownContext");
		Object p4 = results[3];
		Object recordContext = results[0];
		// The ShutdownContext comes from the startup context, and the launch mode is fixed to
		// NORMAL at this point.
		context.putValue("proxykey27", ((io.quarkus.vertx.core.runtime.VertxCoreRecorder)recordContext).configureVertx((io.quarkus.vertx.core.runtime.config.VertxConfiguration)p1, io.quarkus.runtime.LaunchMode.NORMAL, (io.quarkus.runtime.ShutdownContext)p3, (java.util.List)p4));
		context.putValue("proxykey33", ((io.quarkus.vertx.core.runtime.VertxCoreRecorder)recordContext).mainSupplier());
		context.putValue("proxykey34", ((io.quarkus.vertx.core.runtime.VertxCoreRecorder)recordContext).bossSupplier());
	}
}
