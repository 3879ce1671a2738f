package io.quarkus.deployment.steps;

/**
 * Stores the supplier of the number of IO threads under proxykey40.
 */
public class VertxCoreProcessor$eventLoopCount implements io.quarkus.runtime.StartupTask {

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
		context.putValue("proxykey40", new io.quarkus.vertx.core.runtime.VertxCoreRecorder().calculateEventLoopThreads(io.quarkus.runtime.generated.Config.VertxConfiguration));
	}
}
