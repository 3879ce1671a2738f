package io.quarkus.deployment.steps;

/**
 * Sets up logging from quarkus.log, so that what the tasks log reaches the console.
 */
public class LoggingResourceProcessor$setupLoggingRuntimeInit implements io.quarkus.runtime.StartupTask {

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
		new io.quarkus.runtime.logging.LoggingSetupRecorder().initializeLogging(io.quarkus.runtime.generated.Config.LogConfig, io.quarkus.runtime.generated.Config.LogBuildTimeConfig,
				java.util.List.of(), java.util.List.of(), java.util.List.of(), new io.quarkus.runtime.RuntimeValue<>(java.util.Optional.empty()));
	}
}
