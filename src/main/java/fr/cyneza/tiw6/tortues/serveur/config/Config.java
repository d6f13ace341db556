package fr.cyneza.tiw6.tortues.serveur.config;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URL;

import org.springframework.stereotype.Component;

/**
 * Gère la lecture de la configuration des différentes courses.
 */
@Component
public class Config {

    private RacesSpec racesSpec;

    /**
     * Parse le fichier de configuration.
     * @return L'objet représentant la configuration.
     * @throws IOException si le fichier de configuration ne peut pas être lu
     */
    public RacesSpec loadSpecs() throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        // The file is looked up on the classpath root.
        URL data = this.getClass().getResource("/config.json");
        // Parsed only on the first successful call, and every caller then shares the same cached
        // object.
        if(racesSpec == null) {
            racesSpec = mapper.readValue(data, RacesSpec.class);
        }
        return racesSpec;
    }
}
