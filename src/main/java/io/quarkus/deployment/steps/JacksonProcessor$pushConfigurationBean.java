/*
 * Runs first among the static-init tasks: it wraps Config.JacksonBuildTimeConfig in a supplier
 * from JacksonRecorder and stores that supplier under proxykey64.
 */
package io.quarkus.deployment.steps;

/**
 * Stores the supplier of the Jackson config under proxykey64.
 */
public class JacksonProcessor$pushConfigurationBean implements io.quarkus.runtime.StartupTask {

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("JacksonProcessor.pushConfigurationBean");
		context.putValue("proxykey64", new io.quarkus.jackson.runtime.JacksonRecorder().jacksonConfigSupport(io.quarkus.runtime.generated.Config.JacksonBuildTimeConfig));
	}
}
