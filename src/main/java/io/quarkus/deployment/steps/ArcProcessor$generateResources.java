/*
 * Runs during static init. It takes the ArC container through getContainer, passing the shutdown
 * context that the startup context holds. It then builds the permission checker from
 * Config.HttpBuildTimeConfig and stores what initBeanContainer returns under proxykey94, where
 * both ResteasyStandaloneBuildStep tasks read it.
 */
package io.quarkus.deployment.steps;

/**
 * Starts the CDI container and stores the bean container under proxykey94, with the HTTP
 * permissions of quarkus.http.auth.permission, on the built-in policies, applied to it.
 */
public class ArcProcessor$generateResources implements io.quarkus.runtime.StartupTask {

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("ArcProcessor.generateResources");
		// Three built-in policy names, each mapped to a constructor reference rather than to an
		// instance; Map.of rejects duplicate keys and null values.
		java.util.Map<String, java.util.function.Supplier<io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy>> policies = java.util.Map.of(
				"permit", io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy::new, "deny", io.quarkus.vertx.http.runtime.security.DenySecurityPolicy::new,
				"authenticated", io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy::new);
		io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
		try {
			io.quarkus.arc.ArcContainer container = recorder.getContainer((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
			context.putValue("proxykey94", recorder.initBeanContainer(container, java.util.List.of(
					new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder().initPermissions(io.quarkus.runtime.generated.Config.HttpBuildTimeConfig, policies))));
		} catch (Exception e) {
			// Any checked or unchecked failure from either recorder call ends startup as an
			// unchecked exception.
			throw new IllegalStateException(e);
		}
	}
}
