/*
 * Scans every META-INF/resources location visible to the context class loader and collects a set
 * of request paths. It gives that set to StaticResourcesRecorder.staticInit, then stores the route
 * that start returns under proxykey98.
 */
package io.quarkus.deployment.steps;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Stores the default route, which serves the files under META-INF/resources, under proxykey98.
 */
public class StaticResourcesProcessor$runtimeInit implements io.quarkus.runtime.StartupTask {

	@Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
		context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
		io.quarkus.vertx.http.runtime.StaticResourcesRecorder recorder = new io.quarkus.vertx.http.runtime.StaticResourcesRecorder();
		recorder.staticInit(knownPaths());
		context.putValue("proxykey98", recorder.start());
	}

	/** The path of each file under META-INF/resources, and of each folder that has an index.html. */
	private static Set<String> knownPaths() {
		Set<String> paths = new HashSet<>();
		try {
			// Several jars or folders can each hold this directory; paths from all of them go into
			// one set, so a path found twice is kept once.
			for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("META-INF/resources"))) {
				URI uri = url.toURI();
				// A jar URI needs its zip file system open before Paths.get can resolve it. A
				// folder URI needs none, and the null resource is simply not closed.
				try (FileSystem jar = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()) : null;
						Stream<Path> files = Files.walk(Paths.get(uri))) {
					Path root = Paths.get(uri);
					files.filter(Files::isRegularFile).map(file -> "/" + root.relativize(file).toString()).forEach(path -> {
						paths.add(path);
						if (path.endsWith("/index.html")) {
							// Keeps the trailing slash: /docs/index.html also adds /docs/, and
							// /index.html adds /.
							paths.add(path.substring(0, path.length() - "index.html".length()));
						}
					});
				}
			}
		} catch (Exception e) {
			// A bad URI, an unreadable jar or a walk failure aborts the whole task.
			throw new IllegalStateException("Cannot list META-INF/resources", e);
		}
		return paths;
	}
}
