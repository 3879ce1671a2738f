package io.quarkus.deployment.steps;

/**
 * Stores the supplier of the managed executor, built on the proxykey23 executor, under proxykey50.
 */
public class SmallRyeContextPropagationProcessor$build implements io.quarkus.runtime.StartupTask {

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
		java.util.concurrent.ExecutorService executor = (java.util.concurrent.ExecutorService) context.getValue("proxykey23");
		context.putValue("proxykey50", new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder().initializeManagedExecutor(executor));
	}
}
