/*
 * Builds the routing table at start-up, mapping GET '/<race name>' to a dedicated RaceHookHandler
 * for each race in the configuration. The configuration is read once here. All handlers share the
 * same RacesService, so every race they serve lives in that single service.
 */
package fr.cyneza.tiw6.tortues.serveur;

import fr.cyneza.tiw6.tortues.serveur.config.Config;
import fr.cyneza.tiw6.tortues.serveur.race.RacesService;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.reactive.function.server.RequestPredicate;
import org.springframework.web.reactive.function.server.RequestPredicates;
import org.springframework.web.reactive.function.server.RouterFunction;
import org.springframework.web.reactive.function.server.RouterFunctions;
import org.springframework.web.reactive.function.server.ServerResponse;

/**
 * Associe les urls ( '/' + nom de la course) au handler correspondant {@link RaceHookHandler} pour chaque course.
 */
@Configuration
public class TortuesRouter {

    private static final Logger logger = LoggerFactory.getLogger(TortuesRouter.class);

    @Bean
    public RouterFunction<ServerResponse> route(Config config, RacesService racesService) {
        // Null until the first race, because the chain must start from RouterFunctions.route
        // before andRoute can extend it.
        RouterFunction<ServerResponse> res = null;
        try {
            for(String name: config.loadSpecs().races.keySet()) {
                RaceHookHandler handler = new RaceHookHandler(name, racesService);
                // Exact path with the name appended unchanged, so race 'alpha' answers only GET
                // /alpha.
                RequestPredicate predicate = RequestPredicates.GET("/"+name);
                if(res == null) {
                    res = RouterFunctions.route(predicate, handler::handleHook);
                } else {
                    // Each further race adds an alternative. Names are map keys, so no two routes
                    // share a path.
                    res = res.andRoute(predicate, handler::handleHook);
                }
            }
        } catch (IOException e) {
            // A read failure stops the start-up rather than serving no race.
            logger.error("IOException when reading config", e);
            throw new UncheckedIOException(e);
        }
        // Stays null when the configuration lists no race.
        return res;
    }
}
