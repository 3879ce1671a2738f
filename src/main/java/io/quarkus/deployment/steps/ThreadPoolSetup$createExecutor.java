/*
 * Builds the blocking executor from Config.ThreadPoolConfig in normal launch mode, giving the
 * recorder the startup context's shutdown context. The executor goes under proxykey23, which the
 * context-propagation and RESTEasy boot tasks read later.
 */
package io.quarkus.deployment.steps;

/**
 * Creates the executor for blocking work and stores it under proxykey23.
 */
public class ThreadPoolSetup$createExecutor implements io.quarkus.runtime.StartupTask {

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
		io.quarkus.runtime.ShutdownContext shutdown = (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
		context.putValue("proxykey23", new io.quarkus.runtime.ExecutorRecorder().setupRunTime(shutdown, io.quarkus.runtime.generated.Config.ThreadPoolConfig, io.quarkus.runtime.LaunchMode.NORMAL));
	}
}
