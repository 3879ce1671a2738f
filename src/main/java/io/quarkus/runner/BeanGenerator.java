/*
 * Indexes a fixed list of classes loaded from its own class loader. ArC's BeanProcessor then finds
 * beans in that index plus the synthetic beans registered here, and write places each generated
 * resource. The static output field is set in main before process runs, and write reads it.
 * Synthetic beans build nothing themselves: their generated creators fetch a supplier from
 * ArcRecorder.supplierMap at runtime.
 */
package io.quarkus.runner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import javax.inject.Singleton;

import org.jboss.jandex.AnnotationInstance;
import org.jboss.jandex.AnnotationValue;
import org.jboss.jandex.ArrayType;
import org.jboss.jandex.DotName;
import org.jboss.jandex.IndexView;
import org.jboss.jandex.Indexer;
import org.jboss.jandex.Type;

import io.quarkus.arc.processor.BeanConfigurator;
import io.quarkus.arc.processor.BeanArchives;
import io.quarkus.arc.processor.BeanProcessor;
import io.quarkus.arc.processor.BeanRegistrar;
import io.quarkus.arc.processor.ResourceOutput;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.gizmo.FieldDescriptor;
import io.quarkus.gizmo.MethodDescriptor;
import io.quarkus.gizmo.ResultHandle;
import io.quarkus.runtime.util.HashUtil;

/**
 * Build step, run by Maven after compiling: generates the CDI beans with ArC's bean processor
 * into the class output directory given as the only argument. Not on the runtime class path.
 */
public class BeanGenerator {

	/** The bean classes the startup tasks and their handlers reach, and the qualifiers they use. */
	private static final String HTTP = "io.quarkus.vertx.http.runtime.", SECURITY = "io.quarkus.security.runtime.", HEALTH = "io.smallrye.health.",
			OIDC = "io.quarkus.oidc.runtime.";
	/**
	 * Each entry becomes a resource path by swapping dots for slashes, for example
	 * io.quarkus.netty.MainEventLoopGroup becomes io/quarkus/netty/MainEventLoopGroup.class;
	 * qualifier annotations are indexed too.
	 */
	private static final List<String> CLASSES = List.of(HTTP + "RouterProducer", HTTP + "CurrentVertxRequest", HTTP + "security.HttpAuthenticator",
			HTTP + "security.HttpAuthorizer", HTTP + "security.PathMatchingHttpSecurityPolicy", SECURITY + "SecurityIdentityAssociation",
			SECURITY + "IdentityProviderManagerCreator", SECURITY + "X509IdentityProvider", SECURITY + "SecurityIdentityProxy",
			"io.quarkus.security.spi.runtime.AuthorizationController", HEALTH + "SmallRyeHealthReporter", HEALTH + "AsyncHealthCheckFactory",
			HEALTH + "registry.LivenessHealthRegistry", HEALTH + "registry.ReadinessHealthRegistry", "io.smallrye.config.inject.ConfigProducer",
			OIDC + "DefaultTenantConfigResolver", OIDC + "OidcAuthenticationMechanism", OIDC + "OidcIdentityProvider", OIDC + "DefaultTokenStateManager",
			OIDC + "OidcJsonWebTokenProducer", OIDC + "OidcTokenCredentialProducer", "io.smallrye.jwt.auth.cdi.CommonJwtProducer",
			"io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService", "io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider",
			"io.quarkus.jackson.runtime.ObjectMapperProducer", "org.eclipse.microprofile.health.Liveness", "org.eclipse.microprofile.health.Readiness",
			"org.eclipse.microprofile.health.Health", HEALTH + "api.Wellness", HEALTH + "api.HealthGroup", "io.quarkus.netty.BossEventLoopGroup",
			"io.quarkus.netty.MainEventLoopGroup", "io.quarkus.runtime.annotations.CommandLineArguments",
			"org.eclipse.microprofile.config.inject.ConfigProperty", "io.quarkus.oidc.IdToken", "org.eclipse.microprofile.jwt.Claim");

	private static File output;

	public static void main(String[] args) throws Exception {
		output = new File(args[0]);
		ClassLoader classLoader = BeanGenerator.class.getClassLoader();
		Indexer indexer = new Indexer();
		for (String name : CLASSES) {
			try (InputStream in = classLoader.getResourceAsStream(name.replace('.', '/') + ".class")) {
				indexer.index(in);
			}
		}
		// The completed index of the listed classes, passed with the class loader and an empty
		// map, yields the index used as both the bean archive index and the application index.
		IndexView index = BeanArchives.buildBeanArchiveIndex(classLoader, new ConcurrentHashMap<>(), indexer.complete());
		// Unused-bean removal is off, so beans reached only by programmatic lookup, as in
		// BeansTest, are kept. Generated resources go to write, and registerSyntheticBeans runs as
		// a bean registrar.
		BeanProcessor.builder().setBeanArchiveIndex(index).setApplicationIndex(index).setRemoveUnusedBeans(false)
				.setOutput(BeanGenerator::write).addBeanRegistrar(BeanGenerator::registerSyntheticBeans).build().process();
	}

	/** One bean for each supplier that SyntheticBeansProcessor$initStatic and $initRuntime hand over. */
	private static void registerSyntheticBeans(BeanRegistrar.RegistrationContext context) {
		// Registers nine beans. The two EventLoopGroup beans share a type and differ only by
		// qualifier, which also gives them different supplier keys.
		synthetic(context, "io.quarkus.jackson.runtime.JacksonConfigSupport", null);
		synthetic(context, "io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyConfigSupport", null);
		synthetic(context, "io.vertx.core.Vertx", null);
		synthetic(context, "io.netty.channel.EventLoopGroup", "io.quarkus.netty.BossEventLoopGroup");
		synthetic(context, "io.netty.channel.EventLoopGroup", "io.quarkus.netty.MainEventLoopGroup");
		synthetic(context, "io.smallrye.context.SmallRyeManagedExecutor", null);
		// Adding HttpAuthenticationMechanism as a type lets a lookup by that interface find this
		// same basic-auth bean, which BeansTest checks.
		synthetic(context, HTTP + "security.BasicAuthenticationMechanism", null, type(HTTP + "security.HttpAuthenticationMechanism"));
		// Typed as both Object and String[] under the CommandLineArguments qualifier, so the
		// arguments can be looked up or injected as an array.
		synthetic(context, "java.lang.Object", "io.quarkus.runtime.annotations.CommandLineArguments",
				ArrayType.create(type("java.lang.String"), 1));
		synthetic(context, OIDC + "TenantConfigBean", null);
	}

	/** A singleton bean whose creator returns what ArcRecorder.supplierMap holds under its key. */
	private static void synthetic(BeanRegistrar.RegistrationContext context, String implementation, String qualifier, Type... types) {
		List<AnnotationInstance> qualifiers = qualifier == null ? List.of()
				: List.of(AnnotationInstance.create(DotName.createSimple(qualifier), null, new AnnotationValue[0]));
		// For example, io.vertx.core.Vertx with no qualifier gives io_vertx_core_Vertx_ followed
		// by the SHA-1 of [], the toString of an empty list. Whatever puts the supplier into
		// supplierMap must build the same string.
		String key = implementation.replace('.', '_') + "_" + HashUtil.sha1(qualifiers.toString());
		// Singleton scope means the creator runs at most once per container, so the supplier is
		// asked once. Unremovable keeps the bean even when nothing injects it.
		BeanConfigurator<Object> bean = context.configure(DotName.createSimple(implementation)).scope(Singleton.class).unremovable();
		bean.creator(method -> {
			// Generated code that runs only when the bean is first created: it reads the map,
			// looks up the key and calls get. A missing key yields null, so creation fails with a
			// NullPointerException.
			ResultHandle map = method.readStaticField(FieldDescriptor.of(ArcRecorder.class, "supplierMap", Map.class));
			ResultHandle supplier = method.invokeInterfaceMethod(MethodDescriptor.ofMethod(Map.class, "get", Object.class, Object.class), map, method.load(key));
			method.returnValue(method.invokeInterfaceMethod(MethodDescriptor.ofMethod(Supplier.class, "get", Object.class), supplier));
		});
		// The implementation class is always a bean type; any extra types passed in are added
		// after it.
		bean.addType(type(implementation)).qualifiers(qualifiers.toArray(new AnnotationInstance[0]));
		for (Type type : types) {
			bean.addType(type);
		}
		bean.done();
	}

	private static Type type(String name) {
		return Type.create(DotName.createSimple(name), Type.Kind.CLASS);
	}

	/** Writes classes under their package, service-provider files under META-INF/services. */
	private static void write(ResourceOutput.Resource resource) throws java.io.IOException {
		// Service files go to META-INF/services under output, with folders created as needed and
		// any existing file overwritten. Classes go to their package path through writeTo, and
		// every other resource type is dropped.
		if (resource.getType() == ResourceOutput.Resource.Type.SERVICE_PROVIDER) {
			Files.write(Files.createDirectories(output.toPath().resolve("META-INF/services")).resolve(resource.getName()), resource.getData());
		} else if (resource.getType() == ResourceOutput.Resource.Type.JAVA_CLASS) {
			resource.writeTo(output);
		}
	}
}
