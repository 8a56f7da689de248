/*
 * Part of the stand-in for the operator's server (see README "Stand-ins"). OperatorServer calls
 * install() once when it starts.
 */
package standin.server;

final class PosRoutes {

    private PosRoutes() {
    }

    static void install(OperatorServer server) {
    }
}
