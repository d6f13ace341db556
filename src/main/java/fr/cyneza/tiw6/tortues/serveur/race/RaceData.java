package fr.cyneza.tiw6.tortues.serveur.race;

import java.util.ArrayList;
import java.util.List;

/**
 * Objet représentant l'état d'une course.
 * C'est ce qui sera converti en Json.
 */
public class RaceData {

    /**
     * The field name becomes the JSON key of the list.
     */
    public List<TortueData> tortoises = new ArrayList<>();

    public RaceData(List<TortueData> tortoises) {
        this.tortoises = tortoises;
    }
}
