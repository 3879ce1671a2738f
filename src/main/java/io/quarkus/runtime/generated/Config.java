/*
 * Builds one SmallRyeConfig in readConfig and fills each static root by reflection. group creates
 * an instance and walks its fields, and value picks a nested group, a map, an optional, a list or
 * a single converted string for each field. map finds the keys of a map field by scanning property
 * names, and convert turns a string into the field type. The roots stay null until readConfig
 * runs, and the private config field must be set first because value, map and convert all read it.
 */
package io.quarkus.runtime.generated;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.Set;

import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.util.StringUtil;
import io.smallrye.config.SmallRyeConfig;

/**
 * The config roots the startup tasks read, filled from application.properties, system
 * properties and the environment, with the {@code @ConfigItem} defaults where no value is given.
 */
public class Config {

	/**
	 * Public and mutable; the startup tasks read these directly, so none may run before
	 * readConfig.
	 */
	public static io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration;
	public static io.quarkus.runtime.LiveReloadConfig LiveReloadConfig;
	public static io.quarkus.vertx.http.runtime.HttpConfiguration HttpConfiguration_2;
	public static io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig;
	public static io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig;
	public static io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig;
	public static io.quarkus.runtime.TlsConfig TlsConfig;
	public static io.quarkus.oidc.runtime.OidcConfig OidcConfig;
	public static io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig OpenApiRuntimeConfig;
	public static io.quarkus.jackson.runtime.JacksonBuildTimeConfig JacksonBuildTimeConfig;
	public static io.quarkus.resteasy.runtime.ResteasyVertxConfig ResteasyVertxConfig;
	public static io.quarkus.runtime.logging.LogConfig LogConfig;
	public static io.quarkus.runtime.logging.LogBuildTimeConfig LogBuildTimeConfig;

	private static SmallRyeConfig config;

	/** Builds and registers the configuration and reads every root; runs before CDI starts. */
	public static void readConfig() {
		config = ConfigUtils.configBuilder(true).build();
		QuarkusConfigFactory.setConfig(config);
		VertxConfiguration = root(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx");
		LiveReloadConfig = root(io.quarkus.runtime.LiveReloadConfig.class, "quarkus.live-reload");
		HttpConfiguration_2 = root(io.quarkus.vertx.http.runtime.HttpConfiguration.class, "quarkus.http");
		// Shares the quarkus.http prefix with HttpConfiguration_2; each root reads only the names
		// of its own fields, so one property can feed both roots.
		HttpBuildTimeConfig = root(io.quarkus.vertx.http.runtime.HttpBuildTimeConfig.class, "quarkus.http");
		ShutdownConfig = root(io.quarkus.runtime.shutdown.ShutdownConfig.class, "quarkus.shutdown");
		ThreadPoolConfig = root(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool");
		TlsConfig = root(io.quarkus.runtime.TlsConfig.class, "quarkus.tls");
		OidcConfig = root(io.quarkus.oidc.runtime.OidcConfig.class, "quarkus.oidc");
		OpenApiRuntimeConfig = root(io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig.class, "quarkus.smallrye-openapi");
		JacksonBuildTimeConfig = root(io.quarkus.jackson.runtime.JacksonBuildTimeConfig.class, "quarkus.jackson");
		ResteasyVertxConfig = root(io.quarkus.resteasy.runtime.ResteasyVertxConfig.class, "quarkus.resteasy.vertx");
		LogConfig = root(io.quarkus.runtime.logging.LogConfig.class, "quarkus.log");
		LogBuildTimeConfig = root(io.quarkus.runtime.logging.LogBuildTimeConfig.class, "quarkus.log");
	}

	@SuppressWarnings("unchecked")
	private static <T> T root(Class<T> type, String prefix) {
		return (T) group(type, prefix);
	}

	/** Fills every field of the group and its superclasses; a group field is read under its name. */
	private static Object group(Class<?> type, String prefix) {
		try {
			// Needs a no-argument constructor, which may be private; the values that constructor
			// and the field initializers set remain for anything left unset.
			Constructor<?> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			Object group = constructor.newInstance();
			for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
						continue;
					}
					ConfigItem item = field.getAnnotation(ConfigItem.class);
					// For example, a field failOnUnknownProperties with no explicit name becomes
					// fail-on-unknown-properties; under quarkus.jackson it is read from
					// quarkus.jackson.fail-on-unknown-properties.
					String name = item == null || item.name().equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? StringUtil.hyphenate(field.getName()) : item.name();
					String defaultValue = item == null || item.defaultValue().equals(ConfigItem.NO_DEFAULT) ? null : item.defaultValue();
					// PARENT places the field's properties directly under the group's own prefix
					// instead of adding a segment.
					Object value = value(field.getGenericType(), name.equals(ConfigItem.PARENT) ? prefix : prefix + "." + name, defaultValue);
					if (value != null) {
						field.setAccessible(true);
						field.set(group, value);
					}
				}
			}
			return group;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Object value(Type type, String name, String defaultValue) {
		Class<?> raw = raw(type);
		if (raw.isAnnotationPresent(ConfigGroup.class)) {
			return group(raw, name);
		}
		if (raw == Map.class) {
			return map(type, name);
		}
		String value = config.getConfigValue(name).getValue();
		if (value == null) {
			value = defaultValue;
		}
		// A missing value with no default and an explicitly empty string both count as empty. A
		// List field then gets a new empty list, while other types return null and keep their
		// initial value.
		boolean empty = value == null || value.isEmpty();
		if (raw == Optional.class) {
			return empty ? Optional.empty() : Optional.of(convert(argument(type, 0), value));
		} else if (raw == OptionalInt.class) {
			// Non-numeric text throws NumberFormatException, which group does not catch, so
			// readConfig fails.
			return empty ? OptionalInt.empty() : OptionalInt.of(Integer.parseInt(value));
		} else if (raw == List.class && empty) {
			return new ArrayList<>();
		}
		return empty ? null : convert(type, value);
	}

	/** A map of a group for each first name segment below the map that names no field of the group. */
	private static Map<String, Object> map(Type type, String name) {
		Type valueType = argument(type, 1);
		boolean groups = raw(valueType).isAnnotationPresent(ConfigGroup.class);
		Set<String> fields = new HashSet<>();
		// Collects the hyphenated name of every declared field of the value group and its
		// superclasses, so properties for those fields sitting directly under the map's name are
		// not taken as keys.
		for (Class<?> c = raw(valueType); groups && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				fields.add(StringUtil.hyphenate(field.getName()));
			}
		}
		Map<String, Object> map = new HashMap<>();
		for (String property : config.getPropertyNames()) {
			if (property.startsWith(name + ".")) {
				String key = property.substring(name.length() + 1);
				// For group values the key is the first segment only. Under map name x.m,
				// x.m.a.enabled gives key a, and x.m.enabled is skipped when enabled is a field.
				// For plain values, x.m.a.b gives key a.b.
				key = groups ? key.split("\\.")[0] : key;
				if (!fields.contains(key) && !map.containsKey(key)) {
					map.put(key, value(valueType, name + "." + key, null));
				}
			}
		}
		return map;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object convert(Type type, String value) {
		Class raw = raw(type);
		if (raw == List.class) {
			List<Object> list = new ArrayList<>();
			// Splits on every comma and trims, so "a, b" gives two elements; an empty segment, as
			// in a,,b, reaches the element converter as an empty string.
			for (String element : value.split(",")) {
				list.add(convert(argument(type, 0), element.trim()));
			}
			return list;
		} else if (raw.isEnum()) {
			return HyphenateEnumConverter.of(raw).convert(value);
		}
		// wrap maps a primitive field type to its box, so int asks SmallRyeConfig for an Integer
		// converter; other classes pass through unchanged.
		return config.convert(value, MethodType.methodType(raw).wrap().returnType());
	}

	private static Class<?> raw(Type type) {
		// Only Class or ParameterizedType is accepted; any other Type fails the cast.
		return (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
	}

	private static Type argument(Type type, int index) {
		// Precondition: the type is parameterized; a raw Optional or List field would fail here.
		return ((ParameterizedType) type).getActualTypeArguments()[index];
	}
}
