package io.quarkus.deployment.steps;

/**
 * Sets up the OIDC tenants on the proxykey27 Vert.x and stores their supplier under proxykey52.
 */
public class OidcBuildStep$setup implements io.quarkus.runtime.StartupTask {

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("OidcBuildStep.setup");
		java.util.function.Supplier<io.vertx.core.Vertx> vertx = (java.util.function.Supplier<io.vertx.core.Vertx>) context.getValue("proxykey27");
		context.putValue("proxykey52", new io.quarkus.oidc.runtime.OidcRecorder().setup(io.quarkus.runtime.generated.Config.OidcConfig, vertx, io.quarkus.runtime.generated.Config.TlsConfig));
	}
}
