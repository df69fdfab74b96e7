/*
 * Part of the backend stand-in (see BackendServer): courses, comments, likes, favourites folders, follows, tags, VIP, limited-time free and flash sales.
 */
package standin.backend;

class Courses {
    private final BackendServer s;

    Courses(BackendServer s) {
        this.s = s;
    }
}
