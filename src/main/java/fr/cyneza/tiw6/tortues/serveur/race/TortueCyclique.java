package fr.cyneza.tiw6.tortues.serveur.race;

import java.util.Arrays;

/**
 * Tortue dont la vitesse déclinée à chaque top change de manière cyclique.
 */
public class TortueCyclique extends Tortue {

    public TortueCyclique(int id, int[] sequence) {
        this.id = id;
        // A copy, so later changes to the configuration array do not affect this tortoise.
        speeds = Arrays.copyOf(sequence, sequence.length);
    }

}
