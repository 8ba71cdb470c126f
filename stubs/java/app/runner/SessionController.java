package app.runner;

import java.util.UUID;

import model.Session;

/** Stand-in for the bug-report SDK's session runner (the SDK is not served by a registry): start opens a session when there is none, stop ends the run and keeps it, resume goes on with it. */
public final class SessionController implements Controller<Session> {
    public Session session;
    public boolean running;

    @Override
    public void start() {
        if (session == null) {
            session = new Session(UUID.randomUUID().toString());
        }
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    public void resume() {
        start();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void update(Session session) {
        this.session = session;
    }
}
