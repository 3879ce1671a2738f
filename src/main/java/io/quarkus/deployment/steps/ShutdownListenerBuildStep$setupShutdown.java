/*
 * Registers exactly one listener, read from proxykey117, with the shutdown recorder along with
 * Config.ShutdownConfig. The listener must be stored before this task runs, since List.of rejects
 * a null element.
 */
package io.quarkus.deployment.steps;

/**
 * Hands the graceful shutdown filter stored under proxykey117 to the shutdown recorder.
 */
public class ShutdownListenerBuildStep$setupShutdown implements io.quarkus.runtime.StartupTask {

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
		io.quarkus.runtime.shutdown.ShutdownListener filter = (io.quarkus.runtime.shutdown.ShutdownListener) context.getValue("proxykey117");
		new io.quarkus.runtime.shutdown.ShutdownRecorder().setListeners(java.util.List.of(filter), io.quarkus.runtime.generated.Config.ShutdownConfig);
	}
}
