/*
 * Builds a two-entry map from the StartupContext values under proxykey64 and proxykey58 and passes
 * it to ArcRecorder.initStaticSupplierBeans. The step name SyntheticBeansProcessor.initStatic is
 * recorded first. Whatever stores those two keys has to run before this task.
 */
package io.quarkus.deployment.steps;

public class SyntheticBeansProcessor$initStatic1190120725 implements io.quarkus.runtime.StartupTask {
	
	
	public SyntheticBeansProcessor$initStatic1190120725() {
	}
	
	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
		deploy_0(context, new Object[3]);
	}
	
	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
		results[1] = new java.util.HashMap();
		Object recordContext = results[1];
		Object p1 = context.getValue("proxykey64");
		((java.util.Map)recordContext).put("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", p1);
		Object p2 = context.getValue("proxykey58");
		((java.util.Map)recordContext).put("io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", p2);
		// The recorder reads the map from slot 2, which is the same instance as slot 1, so both
		// entries put above reach it.
		results[2] = recordContext;
		results[0] = new io.quarkus.arc.runtime.ArcRecorder();
		Object p3 = results[2];
		((io.quarkus.arc.runtime.ArcRecorder)results[0]).initStaticSupplierBeans((java.util.Map)p3);
	}
}
