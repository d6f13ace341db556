/*
 * Serves the current state of one named race as JSON. Each handler is bound to a single race name
 * and asks the shared RacesService for that race on every call. A configuration read failure
 * becomes a 500 response.
 */
package fr.cyneza.tiw6.tortues.serveur;

import fr.cyneza.tiw6.tortues.serveur.race.RaceData;
import fr.cyneza.tiw6.tortues.serveur.race.RacesService;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.reactive.function.BodyInserters;
import org.springframework.web.reactive.function.server.ServerRequest;
import org.springframework.web.reactive.function.server.ServerResponse;

import reactor.core.publisher.Mono;

/**
 * Gestionnaire de requêtes http pour récupérer les données d'une course.
 */
public class RaceHookHandler {

    /**
     * Set at construction. The request path is never read, so this name alone selects the race.
     */
    private String raceName;

    private RacesService racesService;

    final Logger logger = LoggerFactory.getLogger(RaceHookHandler.class);

    public RaceHookHandler(String raceName, RacesService racesService) {
        this.raceName = raceName;
        this.racesService = racesService;
    }

    /**
     * Répond à une requête pour récupérer l'état d'une course.
     * @param request requête Http reçue
     * @return une {@link Mono<ServerResponse>}
     */
    public Mono<ServerResponse> handleHook(ServerRequest request) {
        try {
            // Asks for the race at the clock's current top, which creates the race on its first
            // request.
            RaceData data = racesService.getRace(raceName);
            return ServerResponse.ok().contentType(MediaType.APPLICATION_JSON)
                    .body(BodyInserters.fromValue(data));
        } catch (IOException e) {
            logger.error("Failed to load config", e);
            // Only IOException is caught here, and the body is a plain message instead of race
            // data.
            return ServerResponse.status(HttpStatus.INTERNAL_SERVER_ERROR)
                    .contentType(MediaType.APPLICATION_JSON)
                    .body(BodyInserters.fromValue("Failed to load config"));
        }
    }
}
