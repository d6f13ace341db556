package fr.cyneza.tiw6.tortues.serveur.config;

import java.util.List;
import java.util.Map;

/**
 * Classe représentant l'objet de configuration des courses.
 */
public class RacesSpec {
    /**
     * Keys are race names, also used as URL paths, and each value lists that race's tortoises.
     */
    public Map<String, List<TortueSpec>> races;

}
