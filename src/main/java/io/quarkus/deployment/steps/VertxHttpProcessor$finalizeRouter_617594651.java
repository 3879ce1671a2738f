/*
 * Puts the HTTP router into its final form. A graceful-shutdown handler is created and published
 * under proxykey117. The framework router (proxykey107) and main router (proxykey106) are passed
 * with "/q/" to mountFrameworkRouter. Three priority filters are built and handed to
 * finalizeRouter with config objects and context values. Both router keys come from the
 * initializeRouter task and proxykey27 from VertxCoreProcessor$build_956362597, so both must run
 * first.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$finalizeRouter_617594651 implements io.quarkus.runtime.StartupTask {
	
	
	public VertxHttpProcessor$finalizeRouter_617594651() {
	}
	
	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
		// Thirteen slots cover the recorder, three filters with their aliases, the filter list and
		// four config values.
		deploy_0(context, new Object[13]);
	}
	
	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
		results[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
		Object recordContext = results[0];
		// The handler is stored in the context and read back under proxykey117 further down, where
		// finalizeRouter takes it as its GracefulShutdownFilter argument.
		context.putValue("proxykey117", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).createGracefulShutdownHandler());
		Object i5 = context.getValue("proxykey106");
		Object i6 = context.getValue("proxykey107");
		((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).mountFrameworkRouter((io.quarkus.runtime.RuntimeValue)i5, (io.quarkus.runtime.RuntimeValue)i6, "/q/");
		// The list sits in slot 7 until all three filters exist, then slot 8 aliases it for the
		// finalizeRouter call.
		results[7] = new java.util.ArrayList();
		results[1] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
		Object filter1 = results[1];
		Object p9 = context.getValue("proxykey25");
		((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)filter1).setHandler((io.vertx.core.Handler)p9);
		// Priorities are 300, 200 and 100 for the handlers under proxykey25, proxykey55 and
		// proxykey60. The list gets them in that same order, highest first.
		Integer p10 = 300;
		((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)filter1).setPriority((java.lang.Integer)p10);
		results[2] = filter1;
		results[3] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
		Object filter0 = results[3];
		Object p12 = context.getValue("proxykey55");
		((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)filter0).setHandler((io.vertx.core.Handler)p12);
		Integer p13 = 200;
		((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)filter0).setPriority((java.lang.Integer)p13);
		results[4] = filter0;
		results[5] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
		Object filter2 = results[5];
		Object p15 = context.getValue("proxykey60");
		((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)filter2).setHandler((io.vertx.core.Handler)p15);
		Integer p16 = 100;
		((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)filter2).setPriority((java.lang.Integer)p16);
		results[6] = filter2;
		Object collection = results[7];
		Object element1 = results[2];
		((java.util.Collection)collection).add(element1);
		Object element2 = results[4];
		((java.util.Collection)collection).add(element2);
		Object element3 = results[6];
		((java.util.Collection)collection).add(element3);
		results[8] = collection;
		results[9] = io.quarkus.runtime.generated.Config.LiveReloadConfig;
		// An empty Optional fills the sixth finalizeRouter parameter.
		results[10] = java.util.Optional.empty();
		results[11] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
		results[12] = io.quarkus.runtime.generated.Config.ShutdownConfig;
		Object p28 = context.getValue("proxykey94");
		Object p29 = context.getValue("proxykey98");
		Object p30 = results[8];
		Object p31 = context.getValue("proxykey27");
		Object p32 = results[9];
		Object p33 = results[10];
		Object p34 = context.getValue("proxykey106");
		Object p36 = results[11];
		Object p37 = context.getValue("proxykey117");
		Object p38 = results[12];
		// The proxykey23 value is cast to Executor, the last finalizeRouter argument. The
		// proxykey94 value is cast to BeanContainer, the first.
		Object p39 = context.getValue("proxykey23");
		((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).finalizeRouter((io.quarkus.arc.runtime.BeanContainer)p28, (java.util.function.Consumer)p29, (java.util.List)p30, (java.util.function.Supplier)p31, (io.quarkus.runtime.LiveReloadConfig)p32, (java.util.Optional)p33, (io.quarkus.runtime.RuntimeValue)p34, "/", io.quarkus.runtime.LaunchMode.NORMAL, false, null, (io.quarkus.vertx.http.runtime.HttpConfiguration)p36, (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter)p37, (io.quarkus.runtime.shutdown.ShutdownConfig)p38, (java.util.concurrent.Executor)p39);
	}
}
