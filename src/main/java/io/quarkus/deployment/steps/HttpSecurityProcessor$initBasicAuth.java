package io.quarkus.deployment.steps;

/**
 * Stores the supplier of the basic authentication mechanism under proxykey38.
 */
public class HttpSecurityProcessor$initBasicAuth implements io.quarkus.runtime.StartupTask {

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
		context.putValue("proxykey38", new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder().setupBasicAuth(io.quarkus.runtime.generated.Config.HttpBuildTimeConfig));
	}
}
