package io.quarkus.deployment.steps;

public class VertxHttpProcessor$initializeRouter_2005395277 implements io.quarkus.runtime.StartupTask {
	
	
	public VertxHttpProcessor$initializeRouter_2005395277() {
	}
	
	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
		// Twenty-seven slots hold the recorder plus each route, handler and alias below. Adding a
		// route means growing this array.
		deploy_0(context, new Object[27]);
	}
	
	public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
		results[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
		Object p1 = context.getValue("proxykey27");
		Object recordContext = results[0];
		// initializeRouter is called twice with the same Vert.x supplier, giving two separate
		// routers. The first, proxykey106, carries the catch-all and redirect routes. The second,
		// proxykey107, carries /openapi and the health routes.
		context.putValue("proxykey106", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).initializeRouter((java.util.function.Supplier)p1));
		Object p2 = context.getValue("proxykey27");
		context.putValue("proxykey107", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).initializeRouter((java.util.function.Supplier)p2));
		results[1] = new io.quarkus.vertx.http.runtime.BasicRoute();
		Object route1 = results[1];
		((io.quarkus.vertx.http.runtime.BasicRoute)route1).setPath("/openapi");
		results[2] = route1;
		Object p7 = context.getValue("proxykey107");
		Object p8 = results[2];
		// The /openapi handler comes from the context under proxykey29 rather than being created
		// here, so whatever stores that key must run first.
		Object p9 = context.getValue("proxykey29");
		((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).addRoute((io.quarkus.runtime.RuntimeValue)p7, (java.util.function.Function)p8, (io.vertx.core.Handler)p9, io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
		results[3] = new io.quarkus.vertx.http.runtime.BasicRoute();
		Object route2 = results[3];
		((io.quarkus.vertx.http.runtime.BasicRoute)route2).setPath("/health");
		results[4] = route2;
		// Each health path gets a freshly created SmallRye handler, with no context lookup. The
		// same BasicRoute, handler, addRoute BLOCKING pattern repeats for the live, ready, group
		// and well paths.
		results[5] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
		results[6] = results[5];
		Object p15 = context.getValue("proxykey107");
		Object p16 = results[4];
		Object p17 = results[6];
		((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).addRoute((io.quarkus.runtime.RuntimeValue)p15, (java.util.function.Function)p16, (io.vertx.core.Handler)p17, io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
		results[7] = new io.quarkus.vertx.http.runtime.BasicRoute();
		Object route3 = results[7];
		((io.quarkus.vertx.http.runtime.BasicRoute)route3).setPath("/health/live");
		results[8] = route3;
		results[9] = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
		results[10] = results[9];
		Object p21 = context.getValue("proxykey107");
		Object p22 = results[8];
		Object p23 = results[10];
		((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).addRoute((io.quarkus.runtime.RuntimeValue)p21, (java.util.function.Function)p22, (io.vertx.core.Handler)p23, io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
		results[11] = new io.quarkus.vertx.http.runtime.BasicRoute();
		Object route4 = results[11];
		((io.quarkus.vertx.http.runtime.BasicRoute)route4).setPath("/health/ready");
		results[12] = route4;
		results[13] = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
		results[14] = results[13];
		Object p27 = context.getValue("proxykey107");
		Object p28 = results[12];
		Object p29 = results[14];
		((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).addRoute((io.quarkus.runtime.RuntimeValue)p27, (java.util.function.Function)p28, (io.vertx.core.Handler)p29, io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
		results[15] = new io.quarkus.vertx.http.runtime.BasicRoute();
		Object route5 = results[15];
		((io.quarkus.vertx.http.runtime.BasicRoute)route5).setPath("/health/group");
		results[16] = route5;
		results[17] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
		results[18] = results[17];
		Object p33 = context.getValue("proxykey107");
		Object p34 = results[16];
		Object p35 = results[18];
		((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).addRoute((io.quarkus.runtime.RuntimeValue)p33, (java.util.function.Function)p34, (io.vertx.core.Handler)p35, io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
		results[19] = new io.quarkus.vertx.http.runtime.BasicRoute();
		Object route6 = results[19];
		((io.quarkus.vertx.http.runtime.BasicRoute)route6).setPath("/health/well");
		results[20] = route6;
		results[21] = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
		results[22] = results[21];
		Object p39 = context.getValue("proxykey107");
		Object p40 = results[20];
		Object p41 = results[22];
		((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).addRoute((io.quarkus.runtime.RuntimeValue)p39, (java.util.function.Function)p40, (io.vertx.core.Handler)p41, io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
		results[23] = new io.quarkus.vertx.http.runtime.BasicRoute();
		Object route7 = results[23];
		((io.quarkus.vertx.http.runtime.BasicRoute)route7).setPath("/");
		// Both catch-all routes on the main router get order 10001 and share the proxykey104
		// handler. They are registered as NORMAL rather than BLOCKING, unlike every other route
		// here.
		Integer order8 = 10001;
		((io.quarkus.vertx.http.runtime.BasicRoute)route7).setOrder(order8);
		results[24] = route7;
		Object p45 = context.getValue("proxykey106");
		Object p46 = results[24];
		Object p47 = context.getValue("proxykey104");
		((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).addRoute((io.quarkus.runtime.RuntimeValue)p45, (java.util.function.Function)p46, (io.vertx.core.Handler)p47, io.quarkus.vertx.http.runtime.HandlerType.NORMAL);
		results[25] = new io.quarkus.vertx.http.runtime.BasicRoute();
		Object route9 = results[25];
		((io.quarkus.vertx.http.runtime.BasicRoute)route9).setPath("/*");
		Integer order9 = 10001;
		((io.quarkus.vertx.http.runtime.BasicRoute)route9).setOrder(order9);
		results[26] = route9;
		Object p51 = context.getValue("proxykey106");
		Object p52 = results[26];
		Object p53 = context.getValue("proxykey104");
		((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).addRoute((io.quarkus.runtime.RuntimeValue)p51, (java.util.function.Function)p52, (io.vertx.core.Handler)p53, io.quarkus.vertx.http.runtime.HandlerType.NORMAL);
		((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).setNonApplicationRedirectHandler("/q/", "/");
		// getNonApplicationRedirectHandler is called once per redirect route. Each result is
		// published under its own key, proxykey109 to proxykey114, and read straight back for
		// addRoute.
		context.putValue("proxykey109", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).getNonApplicationRedirectHandler());
		Object p56 = context.getValue("proxykey106");
		Object p57 = context.getValue("proxykey109");
		((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).addRoute((io.quarkus.runtime.RuntimeValue)p56, (java.util.function.Function)p8, (io.vertx.core.Handler)p57, io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
		context.putValue("proxykey110", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).getNonApplicationRedirectHandler());
		Object p60 = context.getValue("proxykey106");
		Object p61 = context.getValue("proxykey110");
		((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).addRoute((io.quarkus.runtime.RuntimeValue)p60, (java.util.function.Function)p16, (io.vertx.core.Handler)p61, io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
		context.putValue("proxykey111", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).getNonApplicationRedirectHandler());
		Object p64 = context.getValue("proxykey106");
		Object p65 = context.getValue("proxykey111");
		((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).addRoute((io.quarkus.runtime.RuntimeValue)p64, (java.util.function.Function)p22, (io.vertx.core.Handler)p65, io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
		context.putValue("proxykey112", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).getNonApplicationRedirectHandler());
		Object p68 = context.getValue("proxykey106");
		Object p69 = context.getValue("proxykey112");
		((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).addRoute((io.quarkus.runtime.RuntimeValue)p68, (java.util.function.Function)p28, (io.vertx.core.Handler)p69, io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
		context.putValue("proxykey113", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).getNonApplicationRedirectHandler());
		Object p72 = context.getValue("proxykey106");
		Object p73 = context.getValue("proxykey113");
		((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).addRoute((io.quarkus.runtime.RuntimeValue)p72, (java.util.function.Function)p34, (io.vertx.core.Handler)p73, io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
		context.putValue("proxykey114", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).getNonApplicationRedirectHandler());
		Object p76 = context.getValue("proxykey106");
		Object p77 = context.getValue("proxykey114");
		((io.quarkus.vertx.http.runtime.VertxHttpRecorder)recordContext).addRoute((io.quarkus.runtime.RuntimeValue)p76, (java.util.function.Function)p40, (io.vertx.core.Handler)p77, io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
	}
}
