// Part of the stand-in backend server (see StandInServer): its paths for one part of the apps,
// each answered from the server's kept data.
package standin;

final class RoutesDuty {
    private RoutesDuty() {
    }

    static void register(StandInServer server) {
    }
}
