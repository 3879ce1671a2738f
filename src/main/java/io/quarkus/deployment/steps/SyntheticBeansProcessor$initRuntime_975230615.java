/*
 * Collects values that earlier startup tasks left in the shared StartupContext into one HashMap
 * and passes it to ArcRecorder.initRuntimeSupplierBeans. Each map key is a fixed identifier
 * string, and each value is read from the context under its own key. Keys proxykey27, proxykey33
 * and proxykey34 are the ones VertxCoreProcessor$build_956362597 stores, so that task must run
 * before this one.
 */
package io.quarkus.deployment.steps;

public class SyntheticBeansProcessor$initRuntime_975230615 implements io.quarkus.runtime.StartupTask {
	
	
	public SyntheticBeansProcessor$initRuntime_975230615() {
	}
	
	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
		// Three slots hold everything this task keeps: slot 0 the recorder, slot 1 the map and
		// slot 2 the same map again. A smaller array would throw ArrayIndexOutOfBoundsException in
		// deploy_0.
		deploy_0(context, new Object[3]);
	}
	
	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
		results[1] = new java.util.HashMap();
		Object recordContext = results[1];
		Object p1 = context.getValue("proxykey34");
		((java.util.Map)recordContext).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", p1);
		Object p2 = context.getValue("proxykey27");
		((java.util.Map)recordContext).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", p2);
		Object p3 = context.getValue("proxykey50");
		((java.util.Map)recordContext).put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", p3);
		Object p4 = context.getValue("proxykey38");
		((java.util.Map)recordContext).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", p4);
		// This value is read under a descriptive context key rather than a proxy key, but it goes
		// into the map like every other entry.
		Object p5 = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
		((java.util.Map)recordContext).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", p5);
		Object p6 = context.getValue("proxykey33");
		((java.util.Map)recordContext).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", p6);
		Object p7 = context.getValue("proxykey52");
		((java.util.Map)recordContext).put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", p7);
		// Slot 2 aliases the map in slot 1, and the recorder call reads it back from slot 2, so
		// both refer to one HashMap instance.
		results[2] = recordContext;
		// The recorder is created only after all seven entries are in the map, so a single
		// initRuntimeSupplierBeans call receives the complete map.
		results[0] = new io.quarkus.arc.runtime.ArcRecorder();
		Object p9 = results[2];
		((io.quarkus.arc.runtime.ArcRecorder)results[0]).initRuntimeSupplierBeans((java.util.Map)p9);
	}
}
