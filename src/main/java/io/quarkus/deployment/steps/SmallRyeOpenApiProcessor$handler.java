package io.quarkus.deployment.steps;

/**
 * Stores the handler that serves the OpenAPI document under proxykey29.
 */
public class SmallRyeOpenApiProcessor$handler implements io.quarkus.runtime.StartupTask {

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
		context.putValue("proxykey29", new io.quarkus.smallrye.openapi.runtime.OpenApiRecorder().handler(io.quarkus.runtime.generated.Config.OpenApiRuntimeConfig));
	}
}
