/*
 * Creates two HTTP security handlers from one recorder and stores them for later tasks. The
 * authentication handler, shaped by the proactive flag, goes first; the permission-check handler
 * follows.
 */
package io.quarkus.deployment.steps;

/**
 * Stores the authentication filter handler under proxykey55 and the authorization one under proxykey60.
 */
public class HttpSecurityProcessor$setupAuthenticationMechanisms implements io.quarkus.runtime.StartupTask {

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
		io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder recorder = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder();
		// Reads a field of Config.HttpBuildTimeConfig, so Config.readConfig must already have
		// filled it.
		context.putValue("proxykey55", recorder.authenticationMechanismHandler(io.quarkus.runtime.generated.Config.HttpBuildTimeConfig.auth.proactive));
		context.putValue("proxykey60", recorder.permissionCheckHandler());
	}
}
