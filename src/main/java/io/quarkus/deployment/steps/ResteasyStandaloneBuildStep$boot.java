/*
 * Starts RESTEasy at runtime, then builds the Vert.x request handler from values that earlier
 * tasks stored. These are the Vert.x supplier under proxykey27, the static-init bean container
 * under proxykey94 and the blocking executor that ThreadPoolSetup$createExecutor stores under
 * proxykey23.
 */
package io.quarkus.deployment.steps;

/**
 * Stores the handler that passes requests to RESTEasy under proxykey104.
 */
public class ResteasyStandaloneBuildStep$boot implements io.quarkus.runtime.StartupTask {

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
		io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder recorder = new io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder();
		// Uses the same shutdown context from the startup context that the ArC and executor tasks
		// are given.
		recorder.start((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), false);
		java.util.function.Supplier<io.vertx.core.Vertx> vertx = (java.util.function.Supplier<io.vertx.core.Vertx>) context.getValue("proxykey27");
		io.quarkus.arc.runtime.BeanContainer beanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey94");
		java.util.concurrent.Executor executor = (java.util.concurrent.Executor) context.getValue("proxykey23");
		context.putValue("proxykey104", recorder.vertxRequestHandler(vertx, beanContainer, executor, io.quarkus.runtime.generated.Config.HttpConfiguration_2, io.quarkus.runtime.generated.Config.ResteasyVertxConfig));
	}
}
