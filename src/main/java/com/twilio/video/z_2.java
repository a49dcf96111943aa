/*
 * Runnable that defers a call to one of two static Room$1 handlers with a listener, a remote
 * participant and a room. The constructor's parameter order chooses the handler. With (listener,
 * participant, room), w is 0 and run calls b. With (listener, room, participant), w is 1 and run
 * calls c. Both handlers get their arguments in the same order.
 */
package com.twilio.video;

public final class z_2 implements Runnable {
    // 0 forwards to Room$1.b, anything else to Room$1.c
    public final int w;
    public final Room$1 x;
    public final RemoteParticipant z;
    public final Room y;

    public z_2(
            Room$1 roomListener, RemoteParticipant participant, Room room) {
        this.w = 0;
        this.x = roomListener;
        this.z = participant;
        this.y = room;
    }

    public z_2(
            Room$1 roomListener, Room room, RemoteParticipant participant) {
        this.w = 1;
        this.x = roomListener;
        this.y = room;
        this.z = participant;
    }

    @Override
    public final void run() {
        switch (this.w) {
            case 0:
                Room$1.b(
                        this.x, this.z, this.y);
                break;
            default:
                Room$1.c(
                        this.x, this.z, this.y);
                break;
        }
    }
}
