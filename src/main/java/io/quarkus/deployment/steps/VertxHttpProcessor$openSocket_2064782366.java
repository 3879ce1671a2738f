/*
 * Starts the HTTP server through VertxHttpRecorder.startServer. It passes the Vert.x supplier
 * under proxykey27, the ShutdownContext, the build-time and runtime HTTP config, and a supplier
 * under proxykey40. VertxCoreProcessor$build_956362597 must have stored proxykey27 before this
 * task runs.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$openSocket_2064782366 implements io.quarkus.runtime.StartupTask {


    public VertxHttpProcessor$openSocket_2064782366() {
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        // Three slots hold the recorder and the two HTTP config objects.
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] results) {
        // Any throwable from the setup or from startServer is caught and thrown again unchanged.
        // Checked exceptions therefore leave deploy_0 without a throws clause.
        try {
            results[1] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
            results[2] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
            results[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
            Object p1 = context.getValue("proxykey27");
            Object p2 = context.getValue("io.quarkus.runtime.ShutdownContext");
            Object p3 = results[1];
            Object p4 = results[2];
            // The last four startServer arguments are LaunchMode.NORMAL, false, true and this
            // proxykey40 supplier, followed by the empty string.
            Object p6 = context.getValue("proxykey40");
            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)results[0]).startServer((java.util.function.Supplier)p1, (io.quarkus.runtime.ShutdownContext)p2, (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig)p3, (io.quarkus.vertx.http.runtime.HttpConfiguration)p4, io.quarkus.runtime.LaunchMode.NORMAL, false, true, (java.util.function.Supplier)p6, "");
        } catch (Throwable undeclared) {
            // rethrow never returns normally. Writing throw in front of it only tells Java's flow
            // analysis that this catch block ends here.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // The type parameter is erased at run time, so this cast never fails and the original
        // throwable object is the one thrown.
        throw (T) x;
    }
}
