/*
 * Creates each race lazily on its first request from the configuration, caches it by name, and
 * advances it to the clock's current top before reporting positions.
 */
package fr.cyneza.tiw6.tortues.serveur.race;

import fr.cyneza.tiw6.tortues.serveur.config.Config;
import fr.cyneza.tiw6.tortues.serveur.config.TortueSpec;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service au travers duquel toutes les courses sont accessibles.
 */
@Service
public class RacesService {

    @Autowired
    private Config config;

    @Autowired
    private ClockService clockService;

    private Map<String, Race> races = new HashMap<>();

    /**
     * Synchronized because the map and each race's tick state are modified during a call.
     */
    public synchronized RaceData getRace(String name) throws IOException {
        if (races.containsKey(name)) {
            // For example, 7.5 s after the clock starts the top is 7500/1000/3 = 2, so a race
            // still at top 0 ticks tops 0 and 1.
            return races.get(name).getRaceData(clockService.getCurrentTop());
        } else {
            List<TortueSpec> tortues = config.loadSpecs().races.get(name);
            if(tortues != null) {
                Race race = new Race(name, tortues);
                races.put(name, race);
                return race.getRaceData(clockService.getCurrentTop());
            }
        }
        return null;
    }
}
