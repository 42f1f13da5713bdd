package fr.evvanix;

import static org.junit.jupiter.api.Assertions.assertTrue;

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

    /** Fails unless every line was printed. */
    protected static void has(List<String> out, String... lines) {
        for (String line : lines) assertTrue(out.contains(line), line + " not in " + out);
    }

    /** How many printed lines start so. */
    protected static long count(List<String> out, String start) {
        return out.stream().filter(l -> l.startsWith(start)).count();
    }
}
