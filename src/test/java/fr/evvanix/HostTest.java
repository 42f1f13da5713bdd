package fr.evvanix;

import java.util.ArrayList;
import java.util.List;

import standin.Game;
import standin.Host;

/** Base of the tests: a new world in the host runner (the mod loads once per run), driven by commands. */
abstract class HostTest {
    protected final Game game = new Game();

    /** Runs the commands and gives back the lines they printed. */
    protected List<String> run(String... commands) {
        List<String> lines = new ArrayList<>();
        Host.out = lines::add;
        try {
            for (String c : commands) game.run(c);
        } finally {
            Host.out = System.out::println;
        }
        return lines;
    }
}
