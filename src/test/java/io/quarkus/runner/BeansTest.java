/*
 * Starts the application with one Jackson property set and checks that each synthetic bean from
 * BeanGenerator resolves in the ArC container to the runtime object behind it. The Vert.x bean
 * must be the very instance VertxCoreRecorder holds. The two qualified EventLoopGroup beans must
 * be its event loop group and its acceptor group.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.enterprise.util.AnnotationLiteral;

import org.junit.jupiter.api.Test;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyConfigSupport;
import io.quarkus.jackson.runtime.JacksonConfigSupport;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.oidc.runtime.TenantConfigBean;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.vertx.core.Vertx;
import io.vertx.core.impl.VertxInternal;

class BeansTest {

	@Test
	void suppliersReachTheContainerAsBeans() throws Exception {
		TestApp.start("quarkus.jackson.fail-on-unknown-properties=true");
		ArcContainer container = Arc.container();
		Vertx vertx = container.instance(Vertx.class).get();
		assertSame(VertxCoreRecorder.getVertx().get(), vertx);
		assertSame(((VertxInternal) vertx).getEventLoopGroup(), container.instance(EventLoopGroup.class, new AnnotationLiteral<MainEventLoopGroup>() {}).get());
		assertSame(((VertxInternal) vertx).getAcceptorEventLoopGroup(), container.instance(EventLoopGroup.class, new AnnotationLiteral<BossEventLoopGroup>() {}).get());
		// Runs a task on the managed executor and waits for the result, showing the bean works and
		// does not merely resolve.
		assertEquals(42, container.instance(SmallRyeManagedExecutor.class).get().supplyAsync(() -> 42).get());
		BasicAuthenticationMechanism basic = container.instance(BasicAuthenticationMechanism.class).get();
		// The basic mechanism must also be found through its interface type, which BeanGenerator
		// adds as an extra bean type.
		assertTrue(container.select(HttpAuthenticationMechanism.class).stream().anyMatch(mechanism -> mechanism == basic));
		assertArrayEquals(new String[] { "one", "two" }, (String[]) container.instance(Object.class, new AnnotationLiteral<CommandLineArguments>() {}).get());
		TenantConfigBean tenants = container.instance(TenantConfigBean.class).get();
		assertTrue(tenants.getDefaultTenant() != null && tenants.getStaticTenantsConfig().isEmpty());
		// Holds only if the fail-on-unknown-properties value passed to start reaches the Jackson
		// config through Config.
		assertTrue(container.instance(JacksonConfigSupport.class).get().isFailOnUnknownProperties());
		// Expects JSON as the default, matching the true that HibernateValidatorProcessor passes
		// to resteasyConfigSupportSupplier.
		assertTrue(container.instance(ResteasyConfigSupport.class).get().isJsonDefault());
	}
}
