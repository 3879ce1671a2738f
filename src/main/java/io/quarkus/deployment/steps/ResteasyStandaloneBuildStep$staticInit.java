/*
 * Builds the RESTEasy deployment during static init. It sets the injector factory from the
 * proxykey94 bean container, enables blocking-operation detection from Vert.x core, and then runs
 * staticInit under the root path. It must run after ArcProcessor$generateResources has stored
 * proxykey94.
 */
package io.quarkus.deployment.steps;

/**
 * Starts the RESTEasy deployment on the proxykey94 bean container, under the root path.
 */
public class ResteasyStandaloneBuildStep$staticInit implements io.quarkus.runtime.StartupTask {

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
		io.quarkus.arc.runtime.BeanContainer beanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey94");
		org.jboss.resteasy.core.ResteasyDeploymentImpl deployment = new org.jboss.resteasy.core.ResteasyDeploymentImpl();
		// setup returns a RuntimeValue; getValue unwraps the factory, which is set on the
		// deployment before staticInit receives it.
		deployment.setInjectorFactory(new io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder().setup(beanContainer, java.util.List.of()).getValue());
		new io.quarkus.runtime.BlockingOperationRecorder().control(java.util.List.of(new io.quarkus.vertx.core.runtime.VertxCoreRecorder().detector()));
		new io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder().staticInit(deployment, "/");
	}
}
