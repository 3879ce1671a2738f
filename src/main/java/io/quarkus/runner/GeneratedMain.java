package io.quarkus.runner;

/**
 * The main class: routes logging to the JBoss log manager and runs the application until it is
 * stopped.
 */
public class GeneratedMain {

	public static void main(String[] args) {
		System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
		io.quarkus.runtime.Quarkus.run(args);
	}
}
