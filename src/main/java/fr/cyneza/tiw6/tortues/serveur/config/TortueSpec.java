/*
 * Holds one turtle entry as read from the configuration JSON and turns it into the matching Tortue
 * subclass. Each type uses only its own fields, and the rest keep their defaults.
 */
package fr.cyneza.tiw6.tortues.serveur.config;

import fr.cyneza.tiw6.tortues.serveur.race.Tortue;
import fr.cyneza.tiw6.tortues.serveur.race.TortueCyclique;
import fr.cyneza.tiw6.tortues.serveur.race.TortueDistraite;
import fr.cyneza.tiw6.tortues.serveur.race.TortueFatiguee;
import fr.cyneza.tiw6.tortues.serveur.race.TortueReguliere;

/**
 * Classe représentant l'objet de configuration d'une tortue individuelle.
 */
public class TortueSpec {
    public String type;
    public int speed;
    public int[] speed_seq;
    public int min_speed;
    public int max_speed;
    public int init_speed;
    public int rhythm;
    public int id;

    /**
     * Construit une nouvelle tortue à partir de la configuration.
     * @return L'objet {@link Tortue} créé.
     */
    public Tortue build() {
        // A missing type leaves null here, and switching on a null String throws
        // NullPointerException.
        switch (type) {
            case "reguliere":
                return new TortueReguliere(id, speed);
            case "cyclique":
                return new TortueCyclique(id, speed_seq);
            case "distraite":
                return new TortueDistraite(id, min_speed, max_speed);
            case "fatiguee":
                return new TortueFatiguee(id, init_speed, rhythm);
            default:
                // This exception is unchecked, so the handler's IOException handling does not
                // catch it.
                throw new RuntimeException("Unknown tortue type: " + type);

        }
    }
}
