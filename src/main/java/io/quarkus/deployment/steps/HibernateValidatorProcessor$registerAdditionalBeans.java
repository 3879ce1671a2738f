package io.quarkus.deployment.steps;

/**
 * Stores the supplier of the RESTEasy validation config under proxykey58.
 */
public class HibernateValidatorProcessor$registerAdditionalBeans implements io.quarkus.runtime.StartupTask {

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("HibernateValidatorProcessor.registerAdditionalBeans");
		// JSON is the default media type of validation errors, since RESTEasy Jackson is present.
		context.putValue("proxykey58", new io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder().resteasyConfigSupportSupplier(true));
	}
}
