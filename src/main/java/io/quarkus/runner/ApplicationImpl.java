/*
 * Keeps one StartupContext through which every task in both lists passes values by key. The static
 * block fills Config and builds that context before any task runs. doStart puts the command line
 * arguments into the context, and a failing task closes the context before the error propagates.
 * doStop runs the shutdown recorder first, then closes the same context.
 */
package io.quarkus.runner;

import java.util.List;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

/**
 * The application that Quarkus.run loads: reads the configuration and runs the static-init tasks
 * once, in static init, and the runtime tasks at start, each after the tasks whose values it reads.
 */
public class ApplicationImpl extends io.quarkus.runtime.Application {

	static final StartupContext STARTUP_CONTEXT;

	static {
		Timing.staticInitStarted();
		// Must come before the tasks, since they read the static fields that readConfig fills.
		Config.readConfig();
		STARTUP_CONTEXT = new StartupContext();
		run(List.of(new JacksonProcessor$pushConfigurationBean(), new HibernateValidatorProcessor$registerAdditionalBeans(),
				new SyntheticBeansProcessor$initStatic1190120725(), new ArcProcessor$generateResources(),
				new ResteasyStandaloneBuildStep$staticInit()));
	}

	@Override
	protected void doStart(String[] args) {
		STARTUP_CONTEXT.setCommandLineArguments(args);
		try {
			run(List.of(new LoggingResourceProcessor$setupLoggingRuntimeInit(), new VertxCoreProcessor$build_956362597(), new VertxCoreProcessor$eventLoopCount(),
					new ThreadPoolSetup$createExecutor(), new VertxProcessor$build609260703(),
					new SmallRyeContextPropagationProcessor$build(), new HttpSecurityProcessor$initBasicAuth(),
					new OidcBuildStep$setup(), new SyntheticBeansProcessor$initRuntime_975230615(),
					new VertxHttpProcessor$cors(), new HttpSecurityProcessor$setupAuthenticationMechanisms(),
					new SmallRyeOpenApiProcessor$handler(), new StaticResourcesProcessor$runtimeInit(),
					new ResteasyStandaloneBuildStep$boot(), new VertxHttpProcessor$initializeRouter_2005395277(),
					new VertxHttpProcessor$finalizeRouter_617594651(), new ShutdownListenerBuildStep$setupShutdown(),
					new VertxHttpProcessor$openSocket_2064782366()));
		} catch (Throwable e) {
			// Closes the context on any failure and rethrows the same throwable, so the startup
			// time is printed only after every runtime task has succeeded.
			STARTUP_CONTEXT.close();
			throw e;
		}
		Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "1.13.7.Final", "", "prod", false);
	}

	private static void run(List<StartupTask> tasks) {
		for (StartupTask task : tasks) {
			// Tasks run in list order; a task that throws stops the remaining ones.
			task.deploy(STARTUP_CONTEXT);
		}
	}

	@Override
	protected void doStop() {
		ShutdownRecorder.runShutdown();
		STARTUP_CONTEXT.close();
	}

	@Override
	public String getName() {
		return "app";
	}
}
